// Stand-in for the game window: a real GLFW window.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private final long window;

    public Window() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        window = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
    }

    public long getWindow() {
        return window;
    }
}
