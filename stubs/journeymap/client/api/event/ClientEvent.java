package journeymap.client.api.event;
// Stand-in for JourneyMap's client event.

public class ClientEvent
{
    public enum Type {
        MAP_CLICKED
    }

    public final Type type;

    public ClientEvent(Type type) { this.type = type; }
}
