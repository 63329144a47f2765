package nx.pingwheel.common.config;
// Stand-in for PingWheel's client config; its handler and the config are one object here.

public class ClientConfig
{
    public static final ClientConfig HANDLER = new ClientConfig();

    public String channel = "";
    public int pingDuration = 140;

    public ClientConfig getConfig() { return this; }
    public String getChannel() { return channel; }
    public int getPingDuration() { return pingDuration; }
}
