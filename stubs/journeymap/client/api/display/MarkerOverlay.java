package journeymap.client.api.display;
// Stand-in for JourneyMap's marker overlay.

import journeymap.client.api.model.MapImage;
import net.minecraft.core.BlockPos;

public record MarkerOverlay(String modId, String displayId, BlockPos point, MapImage icon)
{
}
