// Stand-in for NEI's IConfigureNEI: a plugin that NEI's plugin loader configures.
package codechicken.nei.api;

public interface IConfigureNEI {

    void loadConfig();
}
