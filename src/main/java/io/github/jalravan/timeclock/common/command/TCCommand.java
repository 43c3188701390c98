/*
 * Registers the timeclock command tree with a Brigadier dispatcher and runs each subcommand
 * against the TimeData found for the command source's level. The tree splits into five branches:
 * tickrate, pauseTime, whitelist, freeze and timebox. In each branch an executes lambda reads the
 * parsed arguments and calls one private static handler. Each handler, directly or through
 * addTimeBoxToManager, looks up TimeData for the level and returns -1 when there is none.
 * Otherwise it changes the data, calls data.sync(level) after any change, and reports through
 * method_9226 or method_9213. Three suggestion providers feed tab completion from the same data's
 * whitelist, freeze list and time box ids.
 */
package io.github.jalravan.timeclock.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;

import io.github.jalravan.timeclock.core.data.TimeData;
import io.github.jalravan.timeclock.core.data.timebox.TimeBox;
import io.github.jalravan.timeclock.core.data.timebox.TimeBoxManager;
import io.github.jalravan.timeclock.core.helper.StringHelper;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2277;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5242;
import net.minecraft.class_5250;

/**
 * All members are static, so the class only holds register, its handlers and the suggestion
 * providers. Handlers return 1 or -1 as the Brigadier command result. A missing TimeData always
 * gives -1. A request that changes nothing still returns 1 in the whitelist and freeze handlers,
 * but returns -1 in the add, modify, remove and clear time box handlers.
 */
public class TCCommand {

    /**
     * Suggests every whitelisted UUID, as a string, for the uuid argument of whitelist remove.
     * When the level has no TimeData or the whitelist is empty, it completes with
     * Suggestions.empty() and does not touch the builder.
     */
    private static final SuggestionProvider<class_2168> WHITELISTED_UUIDS = (context, builder) -> Optional.of(context.getSource().method_9225()).flatMap(TimeData::get)
            .filter(data -> !data.getWhitelist().isEmpty())
            .map(data -> class_2172.method_9264(data.getWhitelist().keySet().stream().map(UUID::toString), builder)).orElse(Suggestions.empty());
    /**
     * Same lookup as WHITELISTED_UUIDS but over the freeze list keys, feeding the uuid argument of
     * freeze remove. No TimeData or an empty freeze list gives no suggestions.
     */
    private static final SuggestionProvider<class_2168> FREEZELISTED_UUIDS = (context, builder) -> Optional.of(context.getSource().method_9225()).flatMap(TimeData::get)
            .filter(data -> !data.getFreezeList().isEmpty())
            .map(data -> class_2172.method_9264(data.getFreezeList().keySet().stream().map(UUID::toString), builder)).orElse(Suggestions.empty());
    // Ids are quoted so that namespaced ids parse as a single string argument
    private static final SuggestionProvider<class_2168> TIMEBOX_IDS = (context, builder) -> Optional.of(context.getSource().method_9225()).flatMap(TimeData::get)
            .map(data -> {
                // Unlike the two UUID providers there is no emptiness filter, so a level that has
                // TimeData but no boxes passes an empty stream to class_2172.method_9264. As an
                // example of the quoting: an id a:b is offered as 'a:b'. Brigadier's unquoted
                // strings allow only letters, digits, _, -, . and +, so without the quotes the
                // argument would stop at the colon.
                TimeBoxManager manager = data.getTimeBoxManager();
                return class_2172.method_9264(manager.getTimeBoxes().keySet().stream().map(rl -> "'" + rl.toString() + "'"), builder);
            }).orElse(Suggestions.empty());

    /**
     * dispatcher.register builds the node from the builder, so every branch must be attached with
     * then before that final call. Each branch is a separate then on the same root builder, so the
     * order of these statements only sets the order in which siblings are added.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate sits on the root node. Brigadier checks it before any child is
        // parsed, so a source that fails method_9259(2) cannot reach any subcommand below.
        LiteralArgumentBuilder<class_2168> command = class_2170.method_9247("timeclock").requires(source -> source.method_9259(2));
        // Any float parses here; the check for non-positive values happens later in setTickrate,
        // which returns -1 without a message.
        command.then(class_2170.method_9247("tickrate")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg())
                        .executes(context -> setTickrate(context.getSource(), FloatArgumentType.getFloat(context, "value")))));
        command.then(class_2170.method_9247("pauseTime")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(context -> pauseTime(context.getSource(), BoolArgumentType.getBool(context, "value")))));
        // Whitelist branch: list with an optional logging flag (false when omitted), clear, remove
        // by entity selector, and add by selector. The uuid argument is a child of targets. A UUID
        // removal therefore still parses a targets argument first, and only the uuid value reaches
        // removeFromWhitelistWithUUID.
        command.then(class_2170.method_9247("whitelist")
                .then(class_2170.method_9247("list")
                        .executes(context -> showWhitelist(context.getSource(), false))
                        .then(class_2170.method_9244("logging", BoolArgumentType.bool())
                                .executes(context -> showWhitelist(context.getSource(), BoolArgumentType.getBool(context, "logging")))
                        )
                )
                .then(class_2170.method_9247("clear")
                        .executes(context -> clearWhitelist(context.getSource()))
                )
                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("targets", class_2186.method_9306())
                                .executes(context -> removeFromWhitelist(context.getSource(), class_2186.method_9317(context, "targets")))
                                .then(class_2170.method_9244("uuid", class_5242.method_27643()).suggests(WHITELISTED_UUIDS)
                                        .executes(context -> removeFromWhitelistWithUUID(context.getSource(), class_5242.method_27645(context, "uuid")))
                                )
                        )
                )
                .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("targets", class_2186.method_9306())
                                .executes(context -> addToWhitelist(context.getSource(), class_2186.method_9317(context, "targets")))
                        )
                )
        );
        // Mirrors the whitelist branch node for node, but calls the freeze list handlers and takes
        // its uuid suggestions from FREEZELISTED_UUIDS.
        command.then(class_2170.method_9247("freeze")
                .then(class_2170.method_9247("list")
                        .executes(context -> showFreezeList(context.getSource(), false))
                        .then(class_2170.method_9244("logging", BoolArgumentType.bool())
                                .executes(context -> showFreezeList(context.getSource(), BoolArgumentType.getBool(context, "logging")))
                        )
                )
                .then(class_2170.method_9247("clear")
                        .executes(context -> clearFreezeList(context.getSource()))
                )
                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("targets", class_2186.method_9306())
                                .executes(context -> removeFromFreezeList(context.getSource(), class_2186.method_9317(context, "targets")))
                                .then(class_2170.method_9244("uuid", class_5242.method_27643()).suggests(FREEZELISTED_UUIDS)
                                        .executes(context -> removeFromFreezeListWithUUID(context.getSource(), class_5242.method_27645(context, "uuid")))
                                )
                        )
                )
                .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("targets", class_2186.method_9306())
                                .executes(context -> addToFreezeList(context.getSource(), class_2186.method_9317(context, "targets")))
                        )
                )
        );
        // The add form is one chain of nested arguments. id, min, max, expandAfterCreation and
        // changeSpeed are required. color, alpha, tick, removeAnimation and startCenter are each
        // optional, but only in that order, because each is a child of the one before. Stopping
        // after changeSpeed uses the default color and 0.2f alpha. Stopping after color keeps 0.2f
        // alpha. Stopping after tick sends removeAnimation as false. Only the full form with
        // startCenter reaches the eleven-parameter createTimeBox. Every id string passes through
        // StringHelper.parseResourceLocation before a handler sees it.
        command.then(class_2170.method_9247("timebox")
                .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("id", StringArgumentType.string())
                                .then(class_2170.method_9244("min", class_2277.method_9737())
                                        .then(class_2170.method_9244("max", class_2277.method_9737())
                                                .then(class_2170.method_9244("expandAfterCreation", BoolArgumentType.bool())
                                                        .then(class_2170.method_9244("changeSpeed", DoubleArgumentType.doubleArg())
                                                                .executes(context -> createTimeBox(context.getSource(),
                                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                        class_2277.method_9736(context, "min"),
                                                                        class_2277.method_9736(context, "max"),
                                                                        class_124.field_1065.method_532().intValue(), // Default color
                                                                        0.2f, // Default alpha
                                                                        DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                        BoolArgumentType.getBool(context, "expandAfterCreation")))
                                                                .then(class_2170.method_9244("color", IntegerArgumentType.integer())
                                                                        .executes(context -> createTimeBox(context.getSource(),
                                                                                StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                                class_2277.method_9736(context, "min"),
                                                                                class_2277.method_9736(context, "max"),
                                                                                IntegerArgumentType.getInteger(context, "color"),
                                                                                0.2f, // Default alpha
                                                                                DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                                BoolArgumentType.getBool(context, "expandAfterCreation")))
                                                                        .then(class_2170.method_9244("alpha", FloatArgumentType.floatArg())
                                                                                .executes(context -> createTimeBox(context.getSource(),
                                                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                                        class_2277.method_9736(context, "min"),
                                                                                        class_2277.method_9736(context, "max"),
                                                                                        IntegerArgumentType.getInteger(context, "color"),
                                                                                        FloatArgumentType.getFloat(context, "alpha"),
                                                                                        DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                                        BoolArgumentType.getBool(context, "expandAfterCreation")))
                                                                                .then(class_2170.method_9244("tick", IntegerArgumentType.integer())
                                                                                        .executes(context -> createTimeBox(context.getSource(),
                                                                                                StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                                                class_2277.method_9736(context, "min"),
                                                                                                class_2277.method_9736(context, "max"),
                                                                                                IntegerArgumentType.getInteger(context, "color"),
                                                                                                FloatArgumentType.getFloat(context, "alpha"),
                                                                                                DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                                                BoolArgumentType.getBool(context, "expandAfterCreation"),
                                                                                                IntegerArgumentType.getInteger(context, "tick"),
                                                                                                false))
                                                                                        .then(class_2170.method_9244("removeAnimation", BoolArgumentType.bool())
                                                                                                .executes(context -> createTimeBox(context.getSource(),
                                                                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                                                        class_2277.method_9736(context, "min"),
                                                                                                        class_2277.method_9736(context, "max"),
                                                                                                        IntegerArgumentType.getInteger(context, "color"),
                                                                                                        FloatArgumentType.getFloat(context, "alpha"),
                                                                                                        DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                                                        BoolArgumentType.getBool(context, "expandAfterCreation"),
                                                                                                        IntegerArgumentType.getInteger(context, "tick"),
                                                                                                        BoolArgumentType.getBool(context, "removeAnimation")))
                                                                                                .then(class_2170.method_9244("startCenter", class_2277.method_9737())
                                                                                                        .executes(context -> createTimeBox(context.getSource(),
                                                                                                                StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                                                                class_2277.method_9736(context, "min"),
                                                                                                                class_2277.method_9736(context, "max"),
                                                                                                                IntegerArgumentType.getInteger(context, "color"),
                                                                                                                FloatArgumentType.getFloat(context, "alpha"),
                                                                                                                DoubleArgumentType.getDouble(context, "changeSpeed"),
                                                                                                                BoolArgumentType.getBool(context, "expandAfterCreation"),
                                                                                                                class_2277.method_9736(context, "startCenter"),
                                                                                                                IntegerArgumentType.getInteger(context, "tick"),
                                                                                                                BoolArgumentType.getBool(context, "removeAnimation"))))))))))))))

                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("id", StringArgumentType.string()).suggests(TIMEBOX_IDS)
                                .executes(context -> removeTimeBox(context.getSource(),
                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id"))))))
                .then(class_2170.method_9247("clear")
                        .executes(context -> clearTimeBoxes(context.getSource())))
                .then(class_2170.method_9247("modify")
                        .then(class_2170.method_9244("id", StringArgumentType.string()).suggests(TIMEBOX_IDS)
                                .then(class_2170.method_9247("active")
                                        .then(class_2170.method_9244("active", BoolArgumentType.bool())
                                                .executes(context -> modifyTimeBox(context.getSource(),
                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                        box -> box.setActive(BoolArgumentType.getBool(context, "active"))))))
                                .then(class_2170.method_9247("color")
                                        .then(class_2170.method_9244("color", IntegerArgumentType.integer())
                                                .executes(context -> modifyTimeBox(context.getSource(),
                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                        box -> box.setColor(IntegerArgumentType.getInteger(context, "color"))))
                                                .then(class_2170.method_9244("alpha", FloatArgumentType.floatArg())
                                                        .executes(context -> modifyTimeBox(context.getSource(),
                                                                StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                                box -> box.setAlpha(FloatArgumentType.getFloat(context, "alpha")))))))
                                .then(class_2170.method_9247("expandAfterCreation")
                                        .then(class_2170.method_9244("expandAfterCreation", BoolArgumentType.bool())
                                                .executes(context -> modifyTimeBox(context.getSource(),
                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                        box -> box.setExpandAfterCreation(BoolArgumentType.getBool(context, "expandAfterCreation"))))))
                                .then(class_2170.method_9247("changeSpeed")
                                        .then(class_2170.method_9244("speed", DoubleArgumentType.doubleArg())
                                                .executes(context -> modifyTimeBox(context.getSource(),
                                                        StringHelper.parseResourceLocation(StringArgumentType.getString(context, "id")),
                                                        box -> box.setChangeSpeed(DoubleArgumentType.getDouble(context, "speed")))))))
                )
                .then(class_2170.method_9247("list")
                        .executes(context -> showTimeBoxes(context.getSource(), false))
                        .then(class_2170.method_9244("logging", BoolArgumentType.bool())
                                .executes(context -> showTimeBoxes(context.getSource(), BoolArgumentType.getBool(context, "logging")))
                        )
                )
        );

        dispatcher.register(command);
    }

    /**
     * If method_44023 gives a non-null player who is not yet the time manipulator, that player is
     * recorded as manipulator. A source without a player skips that step and still pauses or
     * resumes. The message reads data.isTimePaused() back after the change rather than echoing the
     * argument.
     */
    private static int pauseTime(class_2168 source, boolean pause) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            class_3222 player = source.method_44023();

            if (player != null && !data.isTimeManipulator(player)) {
                data.setTimeManipulator(player);
            }

            data.pauseTime(pause);
            data.sync(level);
            source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.pausetime.success", data.isTimePaused()), true);
            return 1;
        }).orElse(-1);
    }

    private static int setTickrate(class_2168 source, float tickrate) {
        class_1937 level = source.method_9225();
        // The check runs before the TimeData lookup: 0 or -1.5 end here with -1 and no output,
        // while 0.5 goes on to be stored.
        if (tickrate <= 0) return -1;
        return TimeData.get(level).map(data -> {
            data.setTickrate(tickrate);
            data.sync(level);
            // After syncing this level, data.syncToAllLevel receives the collection from
            // source.method_9211().method_3738() and a consumer that sets the same tickrate on
            // each TimeData it is handed.
            data.syncToAllLevel(source.method_9211().method_3738(), timeData -> timeData.setTickrate(tickrate));
            source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.tickrate.success", tickrate), true);
            return 1;
        }).orElse(-1);
    }

    /**
     * Prints one count line followed by one line per entry, in the map's iteration order. An empty
     * whitelist gives a single none message and still returns 1. Every method_9226 call here
     * receives the logging argument as its flag, whereas the change handlers always pass true.
     */
    private static int showWhitelist(class_2168 source, boolean logging) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            Map<UUID, String> whitelist = data.getWhitelist();
            if (whitelist.isEmpty()) {
                source.method_9226(() -> class_2561.method_43471("info.timeclock.cmd.whitelist.none"), logging);
                return 1;
            }
            source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.whitelist.list", whitelist.size()), logging);
            for (Map.Entry<UUID, String> entry : whitelist.entrySet()) {
                UUID uuid = entry.getKey();
                String name = entry.getValue();
                // The two parts are joined by a space. The name part gets a class_2558 holding
                // "/timeclock whitelist remove <uuid>" plus a class_2568 built from the
                // remove.click key. The UUID part gets only a class_2558 holding "/timeclock
                // whitelist remove uuid <uuid>". Both strings embed this entry's uuid.
                class_5250 text = class_2561.method_43470("Name: " + name).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/timeclock whitelist remove " + uuid))
                                .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("info.timeclock.cmd.whitelist.remove.click"))))
                        .method_27693(" ")
                        .method_10852(class_2561.method_43470("UUID: " + uuid).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/timeclock whitelist remove uuid " + uuid))));
                // text is declared inside the loop, so each supplier captures its own entry's line
                // rather than the last one built.
                source.method_9226(() -> text, logging);
            }
            return 1;
        }).orElse(-1);
    }

    /**
     * The size is read before clearing so the message can report how many entries went; three
     * entries give a clear message carrying 3. The map returned by getWhitelist is cleared and
     * then synced.
     */
    private static int clearWhitelist(class_2168 source) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            Map<UUID, String> whitelist = data.getWhitelist();
            if (!whitelist.isEmpty()) {
                int size = whitelist.size();
                whitelist.clear();
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.whitelist.clear", size), true);
                return 1;
            }
            // An already empty whitelist is reported through method_9213 with the none key, yet
            // the handler returns 1. clearTimeBoxes returns -1 in the same situation.
            source.method_9213(class_2561.method_43471("info.timeclock.cmd.whitelist.none"));
            return 1;
        }).orElse(-1);
    }

    /**
     * Works from the UUID key alone and needs no entity. A UUID not in the whitelist produces the
     * failed message, but the handler still returns 1.
     */
    private static int removeFromWhitelistWithUUID(class_2168 source, UUID uuid) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            if (data.isInWhiteList(uuid)) {
                data.removeFromWhitelist(uuid);
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.whitelist.remove.success", uuid), true);
                return 1;
            }
            source.method_9213(class_2561.method_43469("info.timeclock.cmd.whitelist.remove.failed", uuid));
            return 1;
        }).orElse(-1);
    }

    /**
     * Each selected entity is handled separately. Members are removed and announced; non-members
     * get a failed message naming that entity; a mixed selection produces both. data.sync runs
     * after each removal, so removing three targets syncs three times. An empty selection skips
     * the loop and returns 1 with no output.
     */
    private static int removeFromWhitelist(class_2168 source, Collection<? extends class_1297> targets) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            if (!targets.isEmpty()) {
                for (class_1297 target : targets) {
                    if (data.isInWhiteList(target)) {
                        data.removeFromWhitelist(target);
                        data.sync(level);
                        source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.whitelist.remove.success", target.method_5476()), true);
                    } else {
                        source.method_9213(class_2561.method_43469("info.timeclock.cmd.whitelist.remove.failed", target.method_5476()));
                    }
                }
            }
            return 1;
        }).orElse(-1);
    }

    /**
     * An empty selection returns -1 before TimeData is looked up. Each target not yet listed is
     * added, synced and announced with its method_5476 value. Targets already listed get the
     * add.failed key with no name. Once TimeData exists the result is 1, even when every target
     * was already present.
     */
    private static int addToWhitelist(class_2168 source, Collection<? extends class_1297> targets) {
        class_1937 level = source.method_9225();
        if (targets.isEmpty()) return -1;
        return TimeData.get(level).map(data -> {
            for (class_1297 target : targets) {
                if (!data.isInWhiteList(target)) {
                    data.addToWhitelist(target);
                    data.sync(level);
                    source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.whitelist.add.success", target.method_5476()), true);
                } else {
                    source.method_9213(class_2561.method_43471("info.timeclock.cmd.whitelist.add.failed"));
                }
            }
            return 1;
        }).orElse(-1);
    }


    /**
     * Same output shape as showWhitelist, built from the freeze list and the freeze translation
     * keys. An empty list returns 1 after the none message.
     */
    private static int showFreezeList(class_2168 source, boolean logging) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            Map<UUID, String> freezeList = data.getFreezeList();
            if (freezeList.isEmpty()) {
                source.method_9226(() -> class_2561.method_43471("info.timeclock.cmd.freeze.none"), logging);
                return 1;
            }
            source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.freeze.list", freezeList.size()), logging);
            for (Map.Entry<UUID, String> entry : freezeList.entrySet()) {
                UUID uuid = entry.getKey();
                String name = entry.getValue();
                // The strings stored here point at the freeze branch: "/timeclock freeze remove
                // <uuid>" on the name part and "/timeclock freeze remove uuid <uuid>" on the UUID
                // part.
                class_5250 text = class_2561.method_43470("Name: " + name).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/timeclock freeze remove " + uuid))
                                .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("info.timeclock.cmd.freeze.remove.click"))))
                        .method_27693(" ")
                        .method_10852(class_2561.method_43470("UUID: " + uuid).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/timeclock freeze remove uuid " + uuid))));
                source.method_9226(() -> text, logging);
            }
            return 1;
        }).orElse(-1);
    }

    /**
     * Captures the size before clearing the map from getFreezeList, then syncs and reports the
     * count. An empty freeze list gives the none message through method_9213 and returns 1.
     */
    private static int clearFreezeList(class_2168 source) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            Map<UUID, String> freezeList = data.getFreezeList();
            if (!freezeList.isEmpty()) {
                int size = freezeList.size();
                freezeList.clear();
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.freeze.clear", size), true);
                return 1;
            }
            source.method_9213(class_2561.method_43471("info.timeclock.cmd.freeze.none"));
            return 1;
        }).orElse(-1);
    }

    /**
     * Removes and syncs only when isInFreezeList(uuid) holds; otherwise sends a failed message
     * carrying the uuid. Either way it returns 1 once TimeData exists.
     */
    private static int removeFromFreezeListWithUUID(class_2168 source, UUID uuid) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            if (data.isInFreezeList(uuid)) {
                data.removeFromFreezeList(uuid);
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.freeze.remove.success", uuid), true);
                return 1;
            }
            source.method_9213(class_2561.method_43469("info.timeclock.cmd.freeze.remove.failed", uuid));
            return 1;
        }).orElse(-1);
    }

    /**
     * Same per-target loop as removeFromWhitelist, with a sync after each removed entity. An empty
     * selection returns 1 with no output.
     */
    private static int removeFromFreezeList(class_2168 source, Collection<? extends class_1297> targets) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            if (!targets.isEmpty()) {
                for (class_1297 target : targets) {
                    if (data.isInFreezeList(target)) {
                        data.removeFromFreezeList(target);
                        data.sync(level);
                        source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.freeze.remove.success", target.method_5476()), true);
                    } else {
                        source.method_9213(class_2561.method_43469("info.timeclock.cmd.freeze.remove.failed", target.method_5476()));
                    }
                }
            }
            return 1;
        }).orElse(-1);
    }

    /**
     * Same rules as addToWhitelist: empty targets return -1, and the failure message carries no
     * target name.
     */
    private static int addToFreezeList(class_2168 source, Collection<? extends class_1297> targets) {
        class_1937 level = source.method_9225();
        if (targets.isEmpty()) return -1;
        return TimeData.get(level).map(data -> {
            for (class_1297 target : targets) {
                if (!data.isInFreezeList(target)) {
                    data.addToFreezeList(target);
                    // Syncing happens inside the loop, so three newly added entities cause three
                    // syncs.
                    data.sync(level);
                    source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.freeze.add.success", target.method_5476()), true);
                } else {
                    source.method_9213(class_2561.method_43471("info.timeclock.cmd.freeze.add.failed"));
                }
            }
            return 1;
        }).orElse(-1);
    }

    /**
     * Builds a class_238 from the two corner vectors and uses the TimeBox constructor that takes
     * startCenter. A tick of 0 or below leaves whatever tick the constructor set: tick 40 calls
     * setTick(40), tick 0 does not. removeAnim is always applied. The shared addTimeBoxToManager
     * step then sets expandAfterCreation and stores the box.
     */
    private static int createTimeBox(class_2168 source, class_2960 id, class_243 min, class_243 max, int color, float alpha, double changeSpeed, boolean expandAfterCreation, class_243 startCenter, int tick, boolean removeAnim) {
        class_238 area = new class_238(min, max);
        TimeBox timeBox = new TimeBox(id, area, color, alpha, changeSpeed, startCenter);
        if (tick > 0) {
            timeBox.setTick(tick);
        }
        timeBox.setRemoveAnimation(removeAnim);
        return addTimeBoxToManager(source, id, timeBox, expandAfterCreation);
    }

    /**
     * Serves the shorter add forms. It delegates with tick 0, which skips setTick, and removeAnim
     * false, so it reaches the ten-parameter overload and the constructor without startCenter.
     */
    private static int createTimeBox(class_2168 source, class_2960 id, class_243 min, class_243 max, int color, float alpha, double changeSpeed, boolean expandAfterCreation) {
        return createTimeBox(source, id, min, max, color, alpha, changeSpeed, expandAfterCreation, 0, false);
    }

    /**
     * Same steps as the startCenter overload, except that the box comes from the five-argument
     * TimeBox constructor with no start center.
     */
    private static int createTimeBox(class_2168 source, class_2960 id, class_243 min, class_243 max, int color, float alpha, double changeSpeed, boolean expandAfterCreation, int tick, boolean removeAnim) {
        class_238 area = new class_238(min, max);
        TimeBox timeBox = new TimeBox(id, area, color, alpha, changeSpeed);
        if (tick > 0) {
            timeBox.setTick(tick);
        }
        timeBox.setRemoveAnimation(removeAnim);
        return addTimeBoxToManager(source, id, timeBox, expandAfterCreation);
    }

    /**
     * expandAfterCreation is set on the box before the lookup, so the flag is on the object
     * whether or not it is stored. The boolean from manager.addTimeBox decides the outcome. true
     * syncs and reports success with 1. false sends the failed message with the id and returns -1.
     * A missing TimeData also returns -1, but with no message.
     */
    private static int addTimeBoxToManager(class_2168 source, class_2960 id, TimeBox timeBox, boolean expandAfterCreation) {
        timeBox.setExpandAfterCreation(expandAfterCreation);
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            TimeBoxManager manager = data.getTimeBoxManager();
            if (manager.addTimeBox(timeBox)) {
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.timebox.add.success", id), true);
                return 1;
            }
            source.method_9213(class_2561.method_43469("info.timeclock.cmd.timebox.add.failed", id));
            return -1;
        }).orElse(-1);
    }

    /**
     * modify is one of the lambdas built in register. It captures the command context and reads
     * its argument only when updateTimeBox invokes it. For example, modify 'a:b' color 255 passes
     * box -> box.setColor(255). A true result syncs and returns 1; false sends the failed message
     * and returns -1.
     */
    private static int modifyTimeBox(class_2168 source, class_2960 id, Consumer<TimeBox> modify) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            TimeBoxManager manager = data.getTimeBoxManager();
            if (manager.updateTimeBox(id, modify)) {
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.timebox.modify.success", id), true);
                return 1;
            }
            source.method_9213(class_2561.method_43469("info.timeclock.cmd.timebox.modify.failed", id));
            return -1;
        }).orElse(-1);
    }

    /**
     * The outcome comes entirely from manager.removeTimeBox. true syncs and returns 1; false sends
     * the failed message with the id and returns -1.
     */
    private static int removeTimeBox(class_2168 source, class_2960 id) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            TimeBoxManager manager = data.getTimeBoxManager();
            if (manager.removeTimeBox(id)) {
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.timebox.remove.success", id), true);
                return 1;
            }
            source.method_9213(class_2561.method_43469("info.timeclock.cmd.timebox.remove.failed", id));
            return -1;
        }).orElse(-1);
    }

    /**
     * Counts the collection from getAllTimeBoxes before clearing it, then syncs and reports the
     * count; two boxes give a clear message carrying 2. An empty collection sends the none message
     * and returns -1.
     */
    private static int clearTimeBoxes(class_2168 source) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            TimeBoxManager manager = data.getTimeBoxManager();
            Collection<TimeBox> timeboxes = manager.getAllTimeBoxes();
            if (!timeboxes.isEmpty()) {
                int count = timeboxes.size();
                timeboxes.clear();
                data.sync(level);
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.timebox.clear", count), true);
                return 1;
            }
            source.method_9213(class_2561.method_43471("info.timeclock.cmd.timebox.none"));
            return -1;
        }).orElse(-1);
    }

    /**
     * Checks manager.isEmpty() and takes the count from getAllTimeBoxes().size(). The lines
     * themselves come from walking the keys of getTimeBoxes(). Unlike the other time box handlers,
     * an empty manager here returns 1.
     */
    private static int showTimeBoxes(class_2168 source, boolean logging) {
        class_1937 level = source.method_9225();
        return TimeData.get(level).map(data -> {
            TimeBoxManager manager = data.getTimeBoxManager();
            if (!manager.isEmpty()) {
                source.method_9226(() -> class_2561.method_43469("info.timeclock.cmd.timebox.list", manager.getAllTimeBoxes().size()), logging);
                for (Map.Entry<class_2960, TimeBox> entry : manager.getTimeBoxes().entrySet()) {
                    class_2960 rl = entry.getKey();
                    // The stored string wraps the id in single quotes, the same form TIMEBOX_IDS
                    // suggests. For id a:b it is /timeclock timebox remove 'a:b', which parses as
                    // one string argument.
                    class_5250 text = class_2561.method_43470("id: " + rl).method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11745, "/timeclock timebox remove '" + rl + "'"))
                            .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("info.timeclock.cmd.timebox.remove.click"))));
                    source.method_9226(() -> text, logging);
                }
                return 1;
            }
            source.method_9213(class_2561.method_43471("info.timeclock.cmd.timebox.none"));
            return 1;
        }).orElse(-1);
    }
}
