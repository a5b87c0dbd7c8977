// Stand-in for Minecraft's BlockView: the world the camera stands in.
package net.minecraft;

public interface class_1922 {}
