/*
 * Carries the optional filters and paging read by ScfContentLogServiceImpl. The service adds a
 * condition only for each non-null filter field, and it pages only when pageSize is set, taking a
 * null pageNo as page 1.
 */
package com.bravotor.scf.logmanage.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * @name ContentLogDto
 * @description LOG查询条件及分页，为null的字段不参与过滤
 */
public class ContentLogDto implements Serializable {

    private static final long serialVersionUID = 1L;

    // 业务ID
    private String businessId;
    // 操作人
    private Long operateUserId;
    // 操作时间起止（含）
    private Date beginDate;
    /**
     * Both bounds are compared against the stored operateDate. Setting both to the same instant
     * matches only records stamped exactly then.
     */
    private Date endDate;
    // 页码，从1开始
    private Integer pageNo;
    // 每页条数，为null时不分页
    private Integer pageSize;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public Long getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(Long operateUserId) {
        this.operateUserId = operateUserId;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
