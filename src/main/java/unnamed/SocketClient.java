package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class SocketClient {
    private SocketConnection connection;
    
    public SocketClient(final String host, final int port) throws IOException {
        try {
            this.connection = (SocketConnection)Connector.open("socket://" + host + ":" + port);
        }
        catch (IOException ex) {
            // Open failures are printed and passed on to the caller.
            ex.printStackTrace();
            throw ex;
        }
    }
    
    public final void close() {
        try {
            this.connection.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public final DataOutputStream openOutputStream() {
        try {
            // Returns null when opening fails, so callers must check.
            return this.connection.openDataOutputStream();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public final DataInputStream openInputStream() {
        try {
            return this.connection.openDataInputStream();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
