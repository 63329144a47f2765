package journeymap.client.api.model;
// Stand-in for JourneyMap's map icon; its anchors matter only to a renderer.

import net.minecraft.resources.ResourceLocation;

public record MapImage(ResourceLocation image, int width, int height)
{
    public MapImage centerAnchors() { return this; }
}
