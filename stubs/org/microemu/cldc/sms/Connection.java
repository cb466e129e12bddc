/*
 * Stand-in for the SMS billing service: MicroEmulator looks up the sms:// scheme as this class.
 * Sending an SMS is a payment, which is not rebuilt here, so every send is refused as unpaid:
 * opening the connection always fails with an IOException.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection {
    public javax.microedition.io.Connection open(String name) throws IOException {
        throw new IOException("no SMS service: " + name);
    }
}
