package Ob;

/**
 * Whether a finished edit waits to be taken up by the screen that started it.
 */
public class ResultState {
    public static boolean resultReady;
    public static boolean resultUsed;
}
