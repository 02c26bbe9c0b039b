/*
 * Forwards each boolean notification to the host's handler as a message with what code 1 and the
 * boolean as its payload.
 */
package unnamed;

public final class MessageHandlerListener implements BooleanCallback {
    public final HandlerHost host;

    public MessageHandlerListener(HandlerHost host) {
        this.host = host;
    }

    @Override
    public final void notifyState(boolean z) {
        HandlerHost owner = this.host;
        owner.handler.sendMessage(owner.handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
