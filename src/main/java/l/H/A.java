package l.H;

/** Layout graph. */
public class A extends l.s.M {
}
