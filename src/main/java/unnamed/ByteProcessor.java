package unnamed;

public interface ByteProcessor {
    byte[] process(int s, byte[] bArr);
}
