// Stand-in for Minecraft's NarrationMessageBuilder: nothing is narrated.
package net.minecraft;

/**
 * Has none of Minecraft's put or nextMessage methods.
 */
public interface class_6382 {}
