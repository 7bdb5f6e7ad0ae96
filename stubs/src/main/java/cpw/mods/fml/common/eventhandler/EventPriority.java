// Stand-in for FML's EventPriority: the order in which listeners of one event run, first to last.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
