package connection;

import channel.CommunicationChannel;

/**
 * A channel to a PED over a TCP socket.
 */
public interface TcpConnection extends CommunicationChannel {
}
