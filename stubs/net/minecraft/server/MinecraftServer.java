// Stand-in for Minecraft's server: it only loads the world.
package net.minecraft.server;

public class MinecraftServer {
    /**
     * An empty body that creates no world, unlike Minecraft's server.
     */
    public void method_3735() {}
}
