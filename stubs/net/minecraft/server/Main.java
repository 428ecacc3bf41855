// Stand-in for the game server.
package net.minecraft.server;

import com.velritor.loader.trashpackloader;
import net.minecraft.server.packs.PackType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public class Main {
    /**
     * Unlike the game's real entry point, this only prints the packs each event finds.
     */
    public static void main(String[] args) {
        IEventBus modEventBus = BusBuilder.builder().build();
        new trashpackloader(modEventBus);
        for (PackType type : PackType.values()) {
            modEventBus.post(new AddPackFindersEvent(type, source -> source.loadPacks(pack -> System.out.println(
                    type + " " + pack.location().id() + " " + pack.selectionConfig() + " " + pack.open()))));
        }
    }
}
