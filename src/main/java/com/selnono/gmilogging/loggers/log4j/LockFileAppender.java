package com.selnono.gmilogging.loggers.log4j;

import com.selnono.gmilogging.util.InternalLogUtils;
import com.selnono.gmilogging.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.logging.Logger;

import org.apache.log4j.FileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * <h1>LockFileAppender</h1>
 * Apart from writing the message to the log file,
 * it also locks that file while each message is being written.
 *
 */
public class LockFileAppender extends FileAppender {

	/**
	 * Logger
	 */
	private static final Logger LOGGER = InternalLogUtils.getLogger(LockFileAppender.class.getName());

	/**
	 * Timeout to wait for lock
	 */
	private static final int WAITING_FOR_LOCK_TIMEOUT = 5000;

	/**
	 * Time between attempts to get the lock
	 */
	private static final int GET_LOCK_ATTEMPT_TIMEOUT = 50;

	/**
	 * Channel for the log file FileChannel.
	 */
	private FileChannel channel;

	/**
	 * Lock on the FileChannel.
	 */
	private FileLock lock;

	/**
	 * Exception for creating the file
	 * returns null, if no exceptions raised during this operation
	 */
	public static Exception exception = null;
	
	/**
	 * File output stream
	 */
	private FileOutputStream fos ;

	/**
	 * Returns static exception field value
	 *
	 * @return static exception field value
	 */
	public static Exception getException() {
		return exception;
	}

	/**
	 * Opens the log file; an exception raised while doing so is stored
	 * instead of being thrown.
	 */
	@Override
	public void setFile(final String fileName, final boolean append, final boolean bufferedIO,
		final int bufferSize) throws IOException {
			try {
				// The failure is stored in the static field, which all instances share, and is not
				// rethrown; a successful open clears it. Callers must check getException() to learn
				// that opening failed.
				super.setFile(fileName, append, bufferedIO, bufferSize);				
				exception = null;
			} catch(Exception e) {
				exception = e;
			}
	}

	/**
	 * Close the file and release any taken locks
	 */
	public void close() {
		// Super flushes the writer and closes the stream first, so buffered lines are written;
		// then the lock is released before its channel is closed.
		super.close();
		closeLock();
		closeChannel();
	}

	/**
	 * Closes the log file.
	 */
	protected void closeFile() {
		super.closeFile();
		closeLock();
		closeChannel();
	}

	/**
	 * Keeps the file output stream for locking and creates the writer.
	 * @param os OutputStream
	 * @return OutputStreamWriter
	 */
	protected OutputStreamWriter createWriter(final OutputStream os) {
		if(os instanceof FileOutputStream){
			// Only a FileOutputStream provides a channel to lock; other streams leave fos
			// unchanged.
			fos = (FileOutputStream) os;
		}
		return super.createWriter(os);
	}

	/**
	 * Appends the log message to the file and releases the lock.
	 *
	 * @param loggingEvent event for process
	 */
	@Override
	protected void subAppend(final LoggingEvent loggingEvent) {
		try {			
			// The lock covers a single event only. The finally block releases it even if writing
			// throws, so other processes can write between events.
			if (this.tryLock()) { 
				// Write the message
				super.subAppend(loggingEvent);
			} else {
				// If the lock cannot be taken within about five seconds, the event is dropped and
				// reported only to the internal logger.
				LOGGER.warning(String.format("Couldn't get lock on file %s. Log message is not saved: [%s]",
					this.fileName, this.layout.format(loggingEvent)));
			}
		} finally {
			// Release lock
			this.closeLock();
		}
	}

	/**
	 * Tries to obtain the file lock.
	 *
	 * @return true if lock was obtained, otherwise false
	 */
	private synchronized boolean tryLock() {		
		// The channel is fetched from the current stream on every call, so it follows a file
		// reopened by setFile.
		this.channel = this.fos.getChannel(); 
		try {
			tryLockWithTimeout();
		} catch (IOException e) {
			LOGGER.warning(String.format("Exception occurred while getting lock on file %s: %s ",
				this.fileName, StringUtils.retrieveMessage(e)));
			return false;
		}
		if (this.lock == null) {
			return false;
		}
		return true;
	}

	/**
	 * Tries to obtain the lock (with timeout)
	 *
	 * @throws IOException
	 */
	private synchronized void tryLockWithTimeout() throws IOException {
		// The counter runs 0, 50, ... 5000, giving up to 101 attempts spaced 50 ms apart, or about
		// 5 seconds in total.
		int timeCounter = 0;
		// Try to get lock
		while (this.lock == null && timeCounter <= WAITING_FOR_LOCK_TIMEOUT) {
			try {
				this.lock = this.channel.tryLock();	
			} catch (OverlappingFileLockException e) {
				this.lock = null;
			}
			if (this.lock != null) {
				break;
			}
			// Wait and try again
			try {
				Thread.sleep(GET_LOCK_ATTEMPT_TIMEOUT);
				timeCounter = timeCounter + GET_LOCK_ATTEMPT_TIMEOUT;
			} catch (InterruptedException e) {
				LOGGER.warning(String.format("Exception occurred while waiting for lock on file %s: %s ",
							this.fileName, StringUtils.retrieveMessage(e)));
				// An interrupt stops the waiting and is kept for the caller; the lock stays null, so
				// the event is dropped.
				Thread.currentThread().interrupt();
				break;
			}		
		}		
	}

	/**
	 * Closes the file lock.
	 */
	private synchronized void closeLock() {
		try {
			if (lock != null) {
				lock.release();
				// The lock must be reset to null, because the retry loop only tries to lock while
				// lock is null.
				lock = null;
			}
		} catch (Exception e) {
			LOGGER.warning(String.format("Unable to release %s file lock resources: %s",
				this.fileName, StringUtils.retrieveMessage(e)));
		}
	}

	/**
	 * Closes the file channel.
	 */
	private synchronized void closeChannel() {
		try {
			// The channel comes from fos, so closing it also closes that stream.
			if (channel != null && channel.isOpen()) {
				channel.close();
			}
		} catch (Exception e) {
			LOGGER.warning(String.format("Unable to release %s file lock resources: %s",
				this.fileName, StringUtils.retrieveMessage(e)));
		}
	}
}
