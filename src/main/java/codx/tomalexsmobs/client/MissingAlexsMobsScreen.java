/*
 * Builds a notice screen that stacks buttons downward from the vertical middle and draws its
 * title, explanation and instructions upward from just above it. init adds a link button for each
 * page to fetch, then a mods-folder button and a Done button, with each helper returning the top
 * of the next row. Rendering splits both paragraphs to a fixed width and places them from the
 * middle up, so longer text grows upward, away from the buttons. Closing hands control back to the
 * screen this one was opened over.
 */
package codx.tomalexsmobs.client;

import codx.tomalexsmobs.TomAlexsMobs;

import com.mojang.blaze3d.Blaze3D;

import java.net.URI;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.jspecify.annotations.Nullable;

/** Shown over the title screen while TaM is not ready, with links to the mods it needs. */
final class MissingAlexsMobsScreen extends Screen {

  private static final int BUTTON_WIDTH = 220;
  private static final int BUTTON_HEIGHT = 20;
  private static final int SPACING = 4;
  private static final int TEXT_WIDTH = 300;

  private final @Nullable Screen parent;

  MissingAlexsMobsScreen(@Nullable Screen parent) {
    super(TomAlexsMobsClient.title());
    this.parent = parent;
  }

  @Override
  protected void init() {
    // Rows start at the vertical middle, and each call below returns the top of the next row.
    var y = height / 2;

    // In the NEEDS_ANOTHER_MOD state the TaM download button is left out; in any other state it
    // comes first.
    if (TomAlexsMobs.state() != TomAlexsMobs.State.NEEDS_ANOTHER_MOD) {
      y = page(Component.translatable("tom-alexsmobs.download"), TomAlexsMobs.DOWNLOAD_PAGE, y);
    }
    for (var dependency : TomAlexsMobs.missingDependencies()) {
      y = page(Component.translatable("tom-alexsmobs.download_other", dependency.name()), dependency.page(), y);
    }

    addRenderableWidget(
        Button.builder(Component.translatable("tom-alexsmobs.open_folder"),
                button -> Blaze3D.openPath(TomAlexsMobs.modsFolder()))
            .bounds(centred(), y, BUTTON_WIDTH, BUTTON_HEIGHT)
            .tooltip(Tooltip.create(Component.literal(TomAlexsMobs.modsFolder().toString())))
            .build());
    // A gap of three spacings sets Done apart: with the folder row at 120, Done lands at 120 + 20
    // + 12 = 152.
    y += BUTTON_HEIGHT + 3 * SPACING;

    addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
        .bounds(centred(), y, BUTTON_WIDTH, BUTTON_HEIGHT)
        .build());
  }

  /** Adds a button that opens the given page after confirmation, and returns the top of the next row. */
  private int page(Component label, URI uri, int y) {
    addRenderableWidget(Button.builder(label, ConfirmLinkScreen.confirmLink(this, uri))
        .bounds(centred(), y, BUTTON_WIDTH, BUTTON_HEIGHT)
        .tooltip(Tooltip.create(Component.literal(uri.toString())))
        .build());
    // For example, a row at 120 gives 120 + 20 + 4 = 144 as the next top.
    return y + BUTTON_HEIGHT + SPACING;
  }

  private int centred() {
    // Left edge that centres a button; a 320-wide screen gives (320 - 220) / 2 = 50.
    return (width - BUTTON_WIDTH) / 2;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
    super.extractRenderState(extractor, mouseX, mouseY, partialTick);

    var instructions = font.split(Component.translatable("tom-alexsmobs.instructions"), TEXT_WIDTH);
    var explanation = font.split(TomAlexsMobs.explanation(), TEXT_WIDTH);

    // The instructions sit just above the buttons, the explanation above them.
    var instructionsTop = height / 2 - SPACING * 4 - instructions.size() * (font.lineHeight + 1);
    // Example with height 240, lineHeight 9, two instruction lines and three explanation lines:
    // instructionsTop = 120 - 16 - 20 = 84, explanationTop = 84 - 8 - 30 = 46, and the title sits
    // at 46 - 8 - 9 = 29.
    var explanationTop = instructionsTop - SPACING * 2 - explanation.size() * (font.lineHeight + 1);

    extractor.centeredText(font, title, width / 2, explanationTop - SPACING * 2 - font.lineHeight, Colors.TEXT);
    paragraph(extractor, font, explanation, explanationTop, Colors.TEXT);
    paragraph(extractor, font, instructions, instructionsTop, Colors.DIM);
  }

  private void paragraph(
      GuiGraphicsExtractor extractor, Font font, List<FormattedCharSequence> lines, int top, int color) {
    var y = top;
    for (var text : lines) {
      extractor.centeredText(font, text, width / 2, y, color);
      // The step of lineHeight + 1 must match the per-line height used to work out the paragraph
      // tops, or the text would drift into the buttons.
      y += font.lineHeight + 1;
    }
  }

  @Override
  public void onClose() {
    // Goes back to the screen given at construction, which may be null.
    minecraft.gui.setScreen(parent);
  }
}
