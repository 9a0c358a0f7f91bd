// Stand-in for Ender Storage's EnderStorageManager: one shared store per frequency and type, per side.
package codechicken.enderstorage.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codechicken.enderstorage.api.Frequency;
import codechicken.enderstorage.api.StorageType;

public class EnderStorageManager {

    private static final EnderStorageManager SERVER = new EnderStorageManager();
    private static final EnderStorageManager CLIENT = new EnderStorageManager();

    /**
     * Kept only in memory; Ender Storage's manager saves its storages with the world.
     */
    private final Map<List<Object>, Object> storages = new HashMap<>();

    public static EnderStorageManager instance(boolean client) { return client ? CLIENT : SERVER; }

    @SuppressWarnings("unchecked")
    public <T> T getStorage(Frequency frequency, StorageType<T> type) {
        return (T) storages.computeIfAbsent(List.of(type, frequency), k -> type.factory().get());
    }
}
