/*
 * Posts TaCZ gun events on NeoForge's bus and changes ammo between host ticks. It then compares
 * the effects the current controller has played, in order and with exact values. Each test starts
 * from TestGame.reset, which brings a new player, rifle and controller, so the played list starts
 * empty. The config flags are static, so a test that changes one must set it back itself.
 */
package com.sellevan.taczcompatibility;

import static com.sellevan.taczcompatibility.TestGame.GUN_ITEM;
import static com.sellevan.taczcompatibility.TestGame.MC;
import static com.sellevan.taczcompatibility.TestGame.player;
import static com.sellevan.taczcompatibility.TestGame.rumble;
import static com.sellevan.taczcompatibility.TestGame.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellevan.taczcompatibility.config.TaCZCompatibilityConfig;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunFireSelectEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.resource.pojo.data.gun.Bolt;

import dev.isxander.controlify.rumble.BasicRumbleEffect;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.LogicalSide;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RumbleTest {
    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private static void fire(LivingEntity shooter, ItemStack gun, LogicalSide side) {
        NeoForge.EVENT_BUS.post(new GunFireEvent(shooter, gun, side));
    }

    private static ItemStack hold(String path, String type, Map<String, Object> scriptParam) {
        ItemStack gun = TestGame.gun(path, type, scriptParam, Bolt.CLOSED_BOLT);
        player.setMainHandItem(gun);
        return gun;
    }

    @Test
    void aShotRumblesOncePerCooldown() {
        // Two shots in one tick give one effect, because the second falls inside the cooldown.
        fire(player, TestGame.gun, LogicalSide.CLIENT);
        fire(player, TestGame.gun, LogicalSide.CLIENT);
        assertEquals(List.of(new BasicRumbleEffect(0.45F, 0.25F, 3, 10)), rumble());

        // Two idle ticks let the cooldown run out, so a third shot adds a second effect.
        ticks(2);
        fire(player, TestGame.gun, LogicalSide.CLIENT);
        assertEquals(2, rumble().size());
    }

    @Test
    void sniperShotsRumbleHarder() {
        fire(player, hold("marksman", "sniper", Map.of()), LogicalSide.CLIENT);
        ticks(2);
        // A null type leaves this gun without an index, so only its id marks it as a sniper.
        fire(player, hold("sniper_rifle", null, Map.of()), LogicalSide.CLIENT);

        assertEquals(List.of(12, 12), rumble().stream().map(BasicRumbleEffect::priority).toList());
    }

    @Test
    void noRumbleWhenOffForOthersOrOnTheServer() {
        TaCZCompatibilityConfig.ENABLE_RUMBLE = false;
        fire(player, TestGame.gun, LogicalSide.CLIENT);
        // The flag is set back before the next two shots, so each of them is refused for its own
        // reason: first another shooter, then the server side.
        TaCZCompatibilityConfig.ENABLE_RUMBLE = true;

        fire(new LivingEntity(MC.level), TestGame.gun, LogicalSide.CLIENT);
        fire(player, TestGame.gun, LogicalSide.SERVER);

        assertTrue(rumble().isEmpty());
    }

    @Test
    void reloadAndFireModeEventsRumble() {
        NeoForge.EVENT_BUS.post(new GunReloadEvent(player, TestGame.gun, LogicalSide.CLIENT));
        NeoForge.EVENT_BUS.post(new GunFireSelectEvent(player, TestGame.gun, LogicalSide.CLIENT));

        assertEquals(List.of(new BasicRumbleEffect(0.35F, 0.2F, 5, 8), new BasicRumbleEffect(0.18F, 0.1F, 2, 6)), rumble());
    }

    @Test
    void shellReloadPulsesGrowWithTheShellsAdded() {
        ItemStack shotgun = hold("pump", "shotgun", Map.of("loop_feed", true));
        // One tick first lets the mod take this stack's 0 rounds as its baseline; without it, the
        // change to 1 would only set the baseline.
        ticks(1);
        player.getSynReloadState().setStateType(ReloadState.StateType.RELOADING);

        GUN_ITEM.setCurrentAmmoCount(shotgun, 1);
        ticks(2);
        GUN_ITEM.setCurrentAmmoCount(shotgun, 5);
        ticks(1);

        // One shell gives the first pulse; four more at once give 0.54 and 0.34, with 5 in place
        // of 3.
        assertEquals(List.of(new BasicRumbleEffect(0.38F, 0.22F, 3, 9), new BasicRumbleEffect(0.38F + 2 * 0.08F, 0.22F + 2 * 0.06F, 5, 9)), rumble());

        // The player is still reloading, so the missing pulse at 8 rounds is due only to the stack
        // being a new gun.
        ItemStack fuller = hold("auto", "shotgun", Map.of("loop_feed", true));
        GUN_ITEM.setCurrentAmmoCount(fuller, 8);
        ticks(1);
        assertEquals(2, rumble().size(), "a new gun only sets the baseline");
    }
}
