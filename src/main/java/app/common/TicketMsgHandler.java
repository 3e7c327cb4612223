/*
 * Forwards a ticket-message acknowledgement to PayHelper.publishTicketMsg only when ack.isResult()
 * is true; otherwise the acknowledgement is dropped.
 */
package app.common;

import app.util.PayHelper;

import app.callback.AckCallback;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;

public final class TicketMsgHandler extends AckCallback<Bean.TicketMsg, Boolean> {

    @Override
    public void onResult(ACK<Bean.TicketMsg, Boolean> ack) {
        if (ack.isResult()) {
            PayHelper.publishTicketMsg(ack);
        }
    }

}
