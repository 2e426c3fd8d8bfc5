/*
 * Fifteen ComposableBlock constants, each created once in the static initializer and wrapping
 * either a ButtonActionLambda or an OverloadedContentLambda built with its own int argument. Nine
 * blocks use ButtonActionLambda and six use OverloadedContentLambda.
 */
package unnamed;

/**
 * Each field is built once when the class loads and shared after that. Within each lambda class
 * every int argument is distinct: ButtonActionLambda uses 14 to 22 and OverloadedContentLambda uses 13
 * to 18. All blocks pass false and a fixed key.
 */
public abstract class ComposableSingletons {
  /**
   * Field letters do not follow argument order: CONST_B holds 21 while CONST_O holds 20, and
   * CONST_C and CONST_D (17, 18) come before CONST_K to CONST_N (13 to 16).
   */
  public static final ComposableBlock CONST_A = new ComposableBlock(new ButtonActionLambda(14), false, -850062858);
  public static final ComposableBlock CONST_B = new ComposableBlock(new ButtonActionLambda(21), false, -1085336396);
  /**
   * Every OverloadedContentLambda here gets the byte 0 first, so only its int argument varies.
   */
  public static final ComposableBlock CONST_C = new ComposableBlock(new OverloadedContentLambda((byte) 0, 17), false, -2120360177);
  public static final ComposableBlock CONST_D = new ComposableBlock(new OverloadedContentLambda((byte) 0, 18), false, 2056970350);
  public static final ComposableBlock CONST_E = new ComposableBlock(new ButtonActionLambda(22), false, -1806255818);
  public static final ComposableBlock CONST_F = new ComposableBlock(new ButtonActionLambda(15), false, 1134578425);
  public static final ComposableBlock CONST_G = new ComposableBlock(new ButtonActionLambda(16), false, -539857054);
  public static final ComposableBlock CONST_H = new ComposableBlock(new ButtonActionLambda(17), false, 80275283);
  public static final ComposableBlock CONST_I = new ComposableBlock(new ButtonActionLambda(18), false, 470131786);
  public static final ComposableBlock CONST_J = new ComposableBlock(new ButtonActionLambda(19), false, 548252875);
  public static final ComposableBlock CONST_K = new ComposableBlock(new OverloadedContentLambda((byte) 0, 13), false, -561611499);
  public static final ComposableBlock CONST_L = new ComposableBlock(new OverloadedContentLambda((byte) 0, 14), false, 611901723);
  public static final ComposableBlock CONST_M = new ComposableBlock(new OverloadedContentLambda((byte) 0, 15), false, -435489340);
  public static final ComposableBlock CONST_N = new ComposableBlock(new OverloadedContentLambda((byte) 0, 16), false, -1178332981);
  public static final ComposableBlock CONST_O = new ComposableBlock(new ButtonActionLambda(20), false, -1033686367);
}
