package com.norvatro.yyzsbackpackdefaultcompat.test;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class WithoutModsTest {
    @Test // d1: Trinkets and Inventorio not loaded
    void nothingIsRegistered() throws Exception {
        System.setProperty("standin.config", Files.createTempDirectory("config").toString());
        Loader.without("trinkets", "inventorio");
        Loader.boot();
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty() && BackpackSlotHelper.getWeightProviders().isEmpty());
        // only the core's own config files
        assertEquals(List.of("minecraft.json", "yyzsbackpack.json"), Files.walk(Loader.configDir()).filter(Files::isRegularFile).map(f -> f.getFileName().toString()).sorted().toList());
    }
}
