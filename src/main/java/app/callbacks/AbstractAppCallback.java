package app.callbacks;

/**
 * Empty base combining a5.c_2 with o5.b_2; it adds no members.
 */
public abstract class AbstractAppCallback extends a5.c_2 implements o5.b_2 {
}
