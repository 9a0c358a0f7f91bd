// Stand-in for Ender Storage's StorageType: how a frequency's store is made.
package codechicken.enderstorage.api;

import java.util.function.Supplier;

public record StorageType<T>(String name, Supplier<T> factory) {}
