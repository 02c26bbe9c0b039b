/*
 * Holds string-keyed values in a HashMap copied from its source, with equality and hashing that
 * compare Object[] values by content. fromByteArray rejects input over 10240 bytes and returns the
 * shared EMPTY bundle for zero bytes. Otherwise it picks a decoder from the first two bytes: a
 * Java object stream limited to an allow-list of class names, or a tagged data stream whose values
 * ActivityUtils reads. IO and class errors are logged rather than thrown, and the bundle keeps
 * whatever entries were read before the failure.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

/**
 * DataBundle is a class that holds serializable data labeled by string keys
 */
public final class DataBundle
{
	// Permanently empty data bundle
	public static final DataBundle EMPTY;

	/**
	 * Construct from a map of data.
	 */
	public DataBundle(LinkedHashMap map) {
		super();
		// Copying keeps later changes to the caller's map out of this bundle. Insertion order is
		// not kept.
		this.values = new HashMap<>((Map)map);
	}

	/**
	 * Construct a bundle forwarding data from another bundle
	 */
	public DataBundle(DataBundle other) {
		super();
		this.values = new HashMap<>(other.values);
	}

	/**
	 * Indicate if the data keyed by 'key' is a string value or not
	 */
	public final boolean containsString(String key) {
		Object o = this.values.get(key);
		// A missing key or a null value yields false.
		return o != null && String.class.isAssignableFrom(o.getClass());
	}

	/**
	 * Compare to another bundle - return true if both contain exactly the
	 * same data.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else {
			if (obj != null) {
				DataBundle that;
				if (!DataBundle.class.equals(obj.getClass()))
					return false;

				that = (DataBundle)obj;

				HashMap otherValues = that.values;
				{
					Set<String> keys = this.values.keySet();
					// Key sets must match before any value is compared.
					if (!Intrinsics.areEqual(keys, otherValues.keySet()))
						return false;

					for (String key : keys) {
						Object o1 = this.values.get(key);
						Object o2 = otherValues.get(key);
						if ((o1 != null) && (o2 != null)) {
							if (o1 instanceof Object[] && o2 instanceof Object[]) {
								if (!ArraysKt.contentDeepEquals((Object[])o1, (Object[])o2)) {
									return false;
								}
							}
							else if (!o1.equals(o2)) {
								return false;
							}
						}
						else if(o1 != o2) {
							return false;
						}
					}

					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Compute the hash code for this bundle
	 */
	@Override
	public int hashCode() {
		// Summing entry hashes makes the result independent of iteration order. Object[] values
		// hash as key XOR deepHashCode, matching the content comparison in equals.
		int total = 0;
		Iterator iterator = this.values.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			Object value = entry.getValue();
			int entryHash;
			if (value instanceof Object[]) {
				entryHash = Objects.hashCode(entry.getKey());
				entryHash = Arrays.deepHashCode((Object[])value) ^ entryHash;
			}
			else {
				entryHash = entry.hashCode();
			}

			total += entryHash;
		}

		return total * 31;
	}

	/**
	 * Returns the string representation of this bundle - the
	 * string representations of all the keys along with their data.
	 */
	@Override
	public String toString() {
		return CodeHelpers.appendTwoStrings(new StringBuilder("Data {"), CollectionUtils2.joinToString(this.values.entrySet(), null, FunctionHolder.entryFormatter, 31), "}");
	}

	public static final DataBundle fromByteArray(byte[] data) {
		data.getClass();
		// Checked before anything else, so oversized input throws instead of being logged.
		if (data.length > 10240) {
			Intrinsics.throwIllegalState("Data cannot occupy more than 10240 bytes when serialized");
			return null;
		}

		if (data.length == 0) {
			return DataBundle.EMPTY;
		}
		else {
			LinkedHashMap values = new LinkedHashMap();

			try {
				ByteArrayInputStream stream = new ByteArrayInputStream(data);

				byte[] b2 = new byte[2];
				stream.read(b2);

				// Java serialization streams start with the bytes 0xAC 0xED
				boolean isObjectStream;
				// With fewer than two bytes, the unread slots stay 0 and the input is read as a
				// data stream.
				if ((b2[0] != -84) || (b2[1] != -19)) {
					isObjectStream = false;
				}
				else {
					isObjectStream = true;
				}

				// Rewinds to the start so the chosen reader sees the header again;
				// ObjectInputStream needs to read the magic bytes itself.
				stream.reset();

				if (isObjectStream) {
					ObjectInputStream objectStream = new ObjectInputStream(stream) {
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
							// Any class outside STORED_CLASS_NAMES throws InvalidClassException,
							// an IOException, which the outer catch logs.
							if (!STORED_CLASS_NAMES.contains(desc.getName())) {
								throw new InvalidClassException(desc.getName(), "Unsupported type in data");
							}
							return super.resolveClass(desc);
						}
					};

					try {
						// Object-stream layout: an int count, then for each entry a UTF key
						// followed by the value object.
						int count = objectStream.readInt();

						for(int k = 0; k < count; ++k) {
							String key = objectStream.readUTF();
							key.getClass();
							values.put(key, objectStream.readObject());
						}
					}
					catch (Throwable throwable) {
						// Closes the stream with the failure attached, then rethrows to the outer
						// handlers.
						CloseableUtils.closeFinally(objectStream, throwable);
						throw throwable;
					}

					objectStream.close();
				}
				else {
					DataInputStream dataStream = new DataInputStream(stream);
					try {
						// Data-stream layout: a version, an int count, then for each entry a type
						// byte, the value for that type, and finally the UTF key.
						ActivityUtils.readVersion(dataStream);
						int count = dataStream.readInt();
						for(int k = 0; k < count; ++k) {
							byte b = dataStream.readByte();
							Serializable value = ActivityUtils.readValue(dataStream, b);
							String key = dataStream.readUTF();
							key.getClass();
							values.put(key, value);
						}
					}
					catch (Throwable throwable) {
						CloseableUtils.closeFinally(dataStream, throwable);
						throw throwable;
					}

					dataStream.close();
				}
			}
			catch (IOException e) {
				// Entries read before the error stay in values and are still returned.
				LogHelper.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e);
			}
			catch (ClassNotFoundException e) {
				LogHelper.get().error(DataLog.TAG, "Error in Data#fromByteArray: ", e);
			}

			return new DataBundle(values);
		}
	}

	public final HashMap values;

	// Value types that a serialized bundle may contain
	private static final Set<String> STORED_CLASS_NAMES = new HashSet<>(Arrays.asList(
			"java.lang.Number",
			"java.lang.Boolean", "java.lang.Byte", "java.lang.Integer",
			"java.lang.Long", "java.lang.Float", "java.lang.Double", "java.lang.String",
			"[Ljava.lang.Boolean;", "[Ljava.lang.Byte;", "[Ljava.lang.Integer;",
			"[Ljava.lang.Long;", "[Ljava.lang.Float;", "[Ljava.lang.Double;", "[Ljava.lang.String;",
			"[Z", "[B", "[I", "[J", "[F", "[D"));

	static {
		// EMPTY is built once when the class loads and registered before being published.
		DataBundle empty = new DataBundle(new LinkedHashMap());
		ActivityUtils.register(empty);
		EMPTY = empty;
	}
}
