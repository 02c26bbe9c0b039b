/*
 * Callback receiving a long value together with a payload.
 */
package unnamed;

public interface LongCallback
{
    void accept(long l, Payload payload);
}
