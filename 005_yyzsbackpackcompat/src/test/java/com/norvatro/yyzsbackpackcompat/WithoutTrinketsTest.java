package com.norvatro.yyzsbackpackcompat;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.yyzsbackpack.api.helper.BackpackSlotHelper;

import org.junit.jupiter.api.Test;

import standin.loader.Loader;

class WithoutTrinketsTest {
    @Test // c1 without Trinkets
    void nothingIsRegistered() {
        Loader.without("trinkets");
        assertTrue(Loader.boot().contains("main entrypoint: com.norvatro.yyzsbackpackcompat.BackpackCompat"));
        assertTrue(BackpackSlotHelper.getSlotProviders().isEmpty() && BackpackSlotHelper.getWeightProviders().isEmpty());
    }
}
