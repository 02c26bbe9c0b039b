/*
 * Holds a fixed char alongside the int passed to KeyBase's constructor.
 */
package unnamed;

public final class CharacterKey extends KeyBase {
    public final char character;

    public CharacterKey(char c, int i) {
        super(i);
        this.character = c;
    }
}
