/*
 * Registers a client hook that runs after each screen initialises and, the first time a title
 * screen appears while TaM is not READY, opens the missing-mods notice over it. The title screen
 * is passed as the parent so closing the notice returns to it.
 */
package codx.tomalexsmobs.client;

import codx.tomalexsmobs.TomAlexsMobs;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

public final class TomAlexsMobsClient implements ClientModInitializer {

  private static boolean told;

  @Override
  public void onInitializeClient() {
    // Shows the notice once, over the first title screen, while TaM is not ready.
    ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
      if (told || !(screen instanceof TitleScreen) || TomAlexsMobs.state() == TomAlexsMobs.State.READY) {
        return;
      }
      // Set before scheduling so later title screens, including the one shown again after closing,
      // don't reopen the notice.
      told = true;
      // Deferred with execute so the switch happens after the current init finishes.
      client.execute(() -> client.gui.setScreen(new MissingAlexsMobsScreen(screen)));
    });
  }

  static Component title() {
    return Component.translatable("tom-alexsmobs.title");
  }
}
