/*
 * Loads the example host once, when the class is first used, and registers the rifle's index.
 * Before each test, reset rebuilds the level, the player, the held rifle and the controller. The
 * static fields are shared by every test class in the package. The helpers read the controller's
 * input or rumble, or advance the host by ticks.
 */
package com.sellevan.taczcompatibility;

import com.sellevan.taczcompatibility.example.ExampleHost;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.client.gameplay.GunLocalPlayer;
import com.tacz.guns.item.GunItem;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunRecoil;

import dev.isxander.controlify.InputMode;
import dev.isxander.controlify.api.ControlifyApi;
import dev.isxander.controlify.controller.ControllerEntity;
import dev.isxander.controlify.controller.input.ControllerState;
import dev.isxander.controlify.rumble.BasicRumbleEffect;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector2f;

/**
 * The mod loaded by the example host, and a fresh game for each test: the local player holding a
 * rifle, and a controller in controller input mode.
 */
final class TestGame {
    static final Minecraft MC = Minecraft.getInstance();
    static final GunItem GUN_ITEM = new GunItem();
    static final ResourceLocation RIFLE = ResourceLocation.fromNamespaceAndPath("tacz", "rifle");
    /**
     * Three key frames over rising times, as GunRecoil needs for its spline curves; every gun
     * built here shares it.
     */
    static final GunRecoil RECOIL = new GunRecoil(new double[] {0, 50, 100}, new double[] {0, 2, 1}, new double[] {0, -1, 0});

    static GunLocalPlayer player;
    static ItemStack gun;
    static ControllerEntity controller;

    static {
        ExampleHost.load("taczcompatibility", "tacz", "controlify");
        // The rifle's crawl recoil multiplier is 0.5, while guns made by gun() get 1.0.
        TimelessAPI.registerGunIndex(RIFLE, "rifle", new GunData(Map.of(), Bolt.CLOSED_BOLT, RECOIL, 0.5F));
    }

    private TestGame() {
    }

    /** A fresh game; idle ticks let the mod's per-tick state settle. */
    static void reset() {
        MC.screen = null;
        MC.setPaused(false);
        // A new level for each test, made before the player because the player is built inside it.
        MC.level = new Level();
        player = new GunLocalPlayer(MC.level);
        MC.level.addFreshEntity(player);
        MC.player = player;
        gun = GUN_ITEM.create(RIFLE);
        player.setMainHandItem(gun);
        controller = new ControllerEntity();
        // Each test gets a new controller, so its input and its played rumble start from nothing.
        ControlifyApi.get().setCurrentController(controller);
        ControlifyApi.get().setInputMode(InputMode.CONTROLLER);
        ticks(6);
    }

    /** A stack of a new gun; with a type, the gun also gets an index. */
    static ItemStack gun(String path, String type, Map<String, Object> scriptParam, Bolt bolt) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("tacz", path);
        if (type != null) {
            // Registering an id again replaces its index. A null type registers nothing, so
            // TimelessAPI finds no index for that id unless it was registered earlier.
            TimelessAPI.registerGunIndex(id, type, new GunData(scriptParam, bolt, RECOIL, 1.0F));
        }
        return GUN_ITEM.create(id);
    }

    static ControllerState input() {
        // Throws when the controller has no input.
        return controller.input().orElseThrow().stateNow();
    }

    static List<BasicRumbleEffect> rumble() {
        return controller.rumble().orElseThrow().rumbleManager().played();
    }

    /**
     * Gives back the same vector, so a test can read what the host's tick did to it.
     */
    static Vector2f tick(Vector2f lookInput) {
        ExampleHost.tick(lookInput);
        return lookInput;
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // A zero look vector on each tick, so no look input is fed in.
            ExampleHost.tick(new Vector2f());
        }
    }
}
