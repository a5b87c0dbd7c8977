// Stand-in for Minecraft's Text: a plain string.
package net.minecraft;

public class class_2561 {
    private final String string;

    private class_2561(String string) { this.string = string; }

    public static class_2561 method_43473() { return new class_2561(""); }

    public static class_2561 method_43470(String string) { return new class_2561(string); }

    public class_2561 method_10852(class_2561 text) { return new class_2561(string + text.string); }

    public class_2561 method_27693(String string) { return new class_2561(this.string + string); }

    /**
     * Unlike Minecraft's Text, toString here gives just the string.
     */
    @Override
    public String toString() { return string; }
}
