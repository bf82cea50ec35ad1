/*
 * Runs AppendingProcess in separate JVMs that write to the same file through LockFileAppender,
 * then checks the file. In one test two processes each write 1000 lines at once. In the other,
 * this JVM holds a file lock while a child process tries to write.
 */
package com.selnono.gmilogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * LockFileAppender shared by processes: each runs AppendingProcess.
 */
public class LockFileAppenderTest {

    private static Process start(File file, String tag, int lines) throws Exception {
        // The child process uses this JVM's java binary and class path. Its combined output goes
        // to target/<tag>.out, which the second test searches for the appender's warning.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                AppendingProcess.class.getName(), file.getPath(), tag, String.valueOf(lines))
                .redirectErrorStream(true).redirectOutput(new File("target", tag + ".out")).start();
    }

    @Test
    public void twoProcessesAppendingToOneFileKeepEveryLineWhole() throws Exception {
        File file = new File("target/lock-shared.log");
        file.delete();
        Process alpha = start(file, "alpha", 1000);
        Process beta = start(file, "beta", 1000);
        assertEquals(0, alpha.waitFor());
        assertEquals(0, beta.waitFor());

        // 2000 lines, each with 23 fields, a message of the right shape and a source application
        // equal to the message's tag, plus 2000 distinct messages, show that no line was lost,
        // split or mixed with another.
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(2000, lines.size());
        Set<String> messages = new HashSet<String>();
        for (String line : lines) {
            String[] f = TestSupport.fields(line);
            assertEquals(23, f.length);
            assertTrue(f[5].matches("(alpha|beta)-\\d+-(0123456789)+"));
            assertEquals(f[5].substring(0, f[5].indexOf('-')), f[11]);
            messages.add(f[5]);
        }
        assertEquals(2000, messages.size());
    }

    @Test
    public void eventIsDroppedWithAWarningWhileAnotherProcessHoldsTheLock() throws Exception {
        File file = new File("target/lock-held.log");
        file.delete();
        RandomAccessFile held = new RandomAccessFile(file, "rw");
        try {
            FileChannel channel = held.getChannel();
            // A FileLock is held for the whole JVM, so the child cannot take it. It must drop its
            // one event and still exit with 0.
            FileLock lock = channel.lock();
            assertEquals(0, start(file, "held", 1).waitFor());
            lock.release();
        } finally {
            held.close();
        }

        // An empty file shows the event was dropped, not written late after the lock was released.
        assertEquals(0, file.length());
        String output = new String(Files.readAllBytes(new File("target/held.out").toPath()), StandardCharsets.UTF_8);
        assertTrue(output.contains("Couldn't get lock on file target/lock-held.log. Log message is not saved"));
    }
}
