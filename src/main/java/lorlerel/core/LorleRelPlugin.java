/*
 * Acts as a Mixin connector whose connect call registers, through Mixins.addConfiguration, each
 * mixin config file name returned by FermiumJarScanner.getToggleMixins, in the scanner's iteration
 * order.
 */
package lorlerel.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

public class LorleRelPlugin implements IMixinConnector {
    public static final Logger LOGGER = LogManager.getLogger("LorleRelPlugin");

    @Override
    public void connect() {
        for (String jsonFileName : FermiumJarScanner.getToggleMixins())
            Mixins.addConfiguration(jsonFileName);
    }
}
