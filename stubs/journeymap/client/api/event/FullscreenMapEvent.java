package journeymap.client.api.event;
// Stand-in for JourneyMap's fullscreen map events; only the click, made a plain ClientEvent here.

import net.minecraft.core.BlockPos;

public final class FullscreenMapEvent
{
    public enum Stage {
        PRE, POST
    }

    public static class ClickEvent extends ClientEvent {
        private final Stage stage;
        private final BlockPos location;
        private final int button;

        public ClickEvent(Stage stage, BlockPos location, int button) {
            super(Type.MAP_CLICKED);
            this.stage = stage;
            this.location = location;
            this.button = button;
        }

        public Stage getStage() { return stage; }
        public BlockPos getLocation() { return location; }
        public int getButton() { return button; }
    }
}
