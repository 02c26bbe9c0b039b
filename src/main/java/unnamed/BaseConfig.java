/*
 * Abstract model base that adds only a zero constant named NONE.
 */
package unnamed;

public abstract class BaseConfig extends BaseModel {
  public static final int NONE = 0;
}
