// Stand-in for Minecraft's Resource (class_3298): one file of a resource or data pack.
package net.minecraft;

import java.io.BufferedReader;
import java.io.StringReader;

public class class_3298 {
    private final String content;

    public class_3298(String content) {
        this.content = content;
    }

    public BufferedReader method_43039() {
        return new BufferedReader(new StringReader(content));
    }
}
