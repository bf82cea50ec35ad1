package com.selnono.gmilogging.message;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Singleton repository for {@link Message} objects stored under
 * string keys for reuse.
 * <p>
 * Messages are cloned when saved and cloned again when retrieved,
 * so the stored instances can't be modified by clients.
 * 
 * @see Message#saveToRepositoryByKey(String)
 */
public class MessageRepository {
	
	private static final MessageRepository instance = new MessageRepository();
	
	private Map<String, Message> messages;

	private MessageRepository() {
		messages = new HashMap<String, Message>();
	}
	
	
	public static MessageRepository getInstance() {
		return instance;
	}
	
	/**
	 * Saves message to repository using unique identifier.
	 * <p>
	 * Note: saved message couldn't be accessed and modified by client.
	 * MessageRepository returns clones of saved messages every time
	 * client tries to get them from repository.
	 * @param key under which message should be saved
	 * @param messageToSave instance of message to save (should be not null)
	 */
	public void saveMessage(final String key, final Message messageToSave) {
		// Stores a clone, so later edits to the caller's message do not change the entry. A null
		// message throws NullPointerException. A duplicate key replaces the earlier message.
		messages.put(key, messageToSave.clone());
	}
	
	/**
	 * Gets message from repository using unique identifier.
	 * @param key - message identifier
	 * @return clone of message saved to repository using specified key,
	 *         or {@code null} if there is none.
	 */
	public Message getMessage(final String key) {
		Message message = messages.get(key);
		// Returns a fresh clone on every call, so callers can edit the result without touching the
		// stored message.
		return message != null ? message.clone() : null;
	}

	/**
	 * After this, getMessage returns null for every key until messages are saved again.
	 */
	public void clear(){
		messages.clear();
	}
}
