/*
 * Wraps a libGDX preference file so every key and value is AES-encrypted and Base64-encoded before
 * storage. The typed getters and putters all convert through strings and funnel into getString and
 * putString. Three ciphers are built per instance from the file name. The two encrypting ciphers
 * are public, so callers can pass them to the static encrypt.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The game's settings and profile store: a libGDX Preferences file whose keys and values are kept
 * encoded. Keys go through keyCipher, which always gives the same text for the same key, so they
 * can be looked up; values go through valueCipher and are decoded when read. Every put flushes.
 */
public final class Preferences {
	public final com.badlogic.gdx.Preferences store;
	public final Cipher keyCipher;
	public final Cipher valueCipher;
	private final Cipher valueDecipher;

	public Preferences(String name) {
		store = Gdx.app.getPreferences(name);
		// Each secret is the file name plus a suffix. A file named "settings" takes its key cipher
		// from "settings.key" and both value ciphers from "settings.value", so encryption and
		// decryption pair up.
		keyCipher = cipher(name + ".key", Cipher.ENCRYPT_MODE);
		valueCipher = cipher(name + ".value", Cipher.ENCRYPT_MODE);
		valueDecipher = cipher(name + ".value", Cipher.DECRYPT_MODE);
	}

	private static Cipher cipher(String secret, int mode) {
		try {
			// The key is the first 16 bytes of the SHA-256 digest, which gives AES-128. ECB uses
			// no IV, which is why equal input always yields equal output.
			byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Encodes text with the given cipher; the result is URL-safe Base64. */
	public static String encrypt(String text, Cipher cipher) {
		try {
			// A Cipher object keeps state between calls, so each doFinal runs under that cipher's
			// lock when threads share it.
			synchronized (cipher) {
				return Base64.getUrlEncoder().withoutPadding()
						.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private String decrypt(String text) {
		try {
			synchronized (valueDecipher) {
				return new String(valueDecipher.doFinal(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
			}
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** The decoded value, or null when the key is missing. */
	public String getString(String key) {
		String k = encrypt(key, keyCipher);
		if (!store.contains(k)) {
			return null;
		}
		return decrypt(store.getString(k));
	}

	public String getString(String key, String defValue) {
		String value = getString(key);
		return value == null ? defValue : value;
	}

	public long getLong(String key) {
		return getLong(key, 0);
	}

	public long getLong(String key, long defValue) {
		String value = getString(key);
		// A stored value that is not a number throws NumberFormatException here.
		return value == null ? defValue : Long.parseLong(value);
	}

	public int getInteger(String key) {
		return getInteger(key, 0);
	}

	public int getInteger(String key, int defValue) {
		String value = getString(key);
		return value == null ? defValue : Integer.parseInt(value);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		String value = getString(key);
		// parseBoolean gives true only for "true", ignoring case; any other stored text reads as
		// false.
		return value == null ? defValue : Boolean.parseBoolean(value);
	}

	public void putString(String key, String value) {
		store.putString(encrypt(key, keyCipher), encrypt(value, valueCipher));
		store.flush();
	}

	public void putLong(String key, long value) {
		putString(key, String.valueOf(value));
	}

	public void putInteger(String key, int value) {
		putString(key, String.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		putString(key, String.valueOf(value));
	}

	public void remove(String key) {
		store.remove(encrypt(key, keyCipher));
		store.flush();
	}
}
