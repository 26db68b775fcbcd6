// Stand-in for the maker's framework (not served by any registry): a FIFO of maps kept on disk,
// one file an entry, in the folder named by the system property filequeue.dir (default ./filequeue).
package com.bravotor.framework.core.util;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * @name FileQueue
 * @description 文件队列
 */
public class FileQueue {

    private static final Map<Path, FileQueue> QUEUES = new ConcurrentHashMap<Path, FileQueue>();

    private final Path dir;
    // the entry that peekMap gave last, which pollMap removes
    private Path peeked;

    private FileQueue(Path dir) {
        this.dir = dir;
    }

    /**
     * The one queue of the folder that filequeue.dir names.
     */
    public static FileQueue getInstance() {
        Path dir = Paths.get(System.getProperty("filequeue.dir", "filequeue")).toAbsolutePath();
        return QUEUES.computeIfAbsent(dir, FileQueue::new);
    }

    /**
     * Writes the entry to a temporary file and renames it, so it is seen only whole.
     */
    public void offerMap(Map<String, Object> map) {
        try {
            Files.createDirectories(dir);
            Path tmp = Files.createTempFile(dir, "entry", ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(tmp))) {
                out.writeObject(map);
            }
            Files.move(tmp, dir.resolve(TimeIdUtils.getNextHexId(null) + ".q"), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The oldest entry, or null when the queue is empty.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> peekMap() {
        Path head = peeked = head();
        if (head == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(head))) {
            return (Map<String, Object>) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes the entry that peekMap gave, or else the oldest one.
     */
    public void pollMap() {
        Path head = peeked != null ? peeked : head();
        peeked = null;
        try {
            if (head != null) {
                Files.deleteIfExists(head);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path head() {
        if (!Files.isDirectory(dir)) {
            return null;
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(".q")).sorted().findFirst().orElse(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
