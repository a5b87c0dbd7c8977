// Stand-in for Minecraft's GameOptions: only the view bobbing option, on by default.
package net.minecraft;

public class class_315 {
    private final class_7172<Boolean> bobView = new class_7172<>(true);

    public class_7172<Boolean> method_42448() { return bobView; }
}
