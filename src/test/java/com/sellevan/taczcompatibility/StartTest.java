/*
 * Checks what the mod registers with Controlify once the example host has loaded it with TaCZ and
 * Controlify. That is one bind context, six bindings in a set order with their default inputs, the
 * tick and look-input handlers, and an in-game guide fact. TestGame.reset runs first, so the
 * player holds the rifle and no screen is open.
 */
package com.sellevan.taczcompatibility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellevan.taczcompatibility.compat.TaCZControlifyEntrypoint;
import com.sellevan.taczcompatibility.config.TaCZCompatibilityConfig;
import com.sellevan.taczcompatibility.example.ExampleHost;
import com.tacz.guns.client.gui.GunRefitScreen;

import dev.isxander.controlify.api.entrypoint.InitContext;
import dev.isxander.controlify.api.event.ControlifyEvents;
import dev.isxander.controlify.api.guide.Fact;
import dev.isxander.controlify.api.guide.InGameCtx;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    @Test
    void preInitRegistersTheContextAndSixBindingsWithTheirDefaults() {
        assertEquals(List.of("taczcompatibility:holding_tacz_gun"),
                ExampleHost.BINDINGS.contexts().stream().map(context -> context.id().toString()).toList());
        // The bindings are compared as a list, so the registration order is part of what is
        // tested.
        assertEquals(List.of("shoot=right_trigger", "ads=left_trigger", "reload=west_button",
                        "inspect=dpad_left", "firemode=dpad_right", "attachments=dpad_up"),
                ExampleHost.BINDINGS.bindings().stream().map(binding -> binding.definition().id().getPath()
                        + "=" + binding.definition().defaultInput().id().getPath()).toList());
        // This holds because reset left the rifle in the main hand.
        assertTrue(ExampleHost.BINDINGS.contexts().get(0).isApplicable().test(TestGame.MC));
    }

    @Test
    void initRegistersTheHandlersOnce() {
        // The host was already loaded with Controlify in TestGame's setup; after this further init
        // call there must still be one tick listener and two look-input modifiers.
        new TaCZControlifyEntrypoint().onControlifyInit(new InitContext());

        assertEquals(1, ControlifyEvents.ACTIVE_CONTROLLER_TICKED.listenerCount());
        assertEquals(2, ControlifyEvents.LOOK_INPUT_MODIFIER.listenerCount());
    }

    @Test
    void guideFactHoldsOnlyWithAGunInGameAndTheGuideOn() {
        Fact<InGameCtx> fact = ExampleHost.IN_GAME_GUIDE.facts().get(0);
        InGameCtx ctx = new InGameCtx(TestGame.MC, TestGame.player);
        assertEquals("taczcompatibility:holding_tacz_gun", fact.id().toString());
        assertTrue(fact.predicate().test(ctx));

        // Each false case changes one condition and sets it back before the next, so every
        // assertFalse has a single cause.
        TaCZCompatibilityConfig.SHOW_TACZ_INGAME_GUIDE = false;
        assertFalse(fact.predicate().test(ctx));
        TaCZCompatibilityConfig.SHOW_TACZ_INGAME_GUIDE = true;

        TestGame.MC.screen = new GunRefitScreen();
        assertFalse(fact.predicate().test(ctx));
        TestGame.MC.screen = null;

        TestGame.player.setMainHandItem(ItemStack.EMPTY);
        assertFalse(fact.predicate().test(ctx));
    }
}
