/*
 * Declares the callbacks a cast device controller sends across a binder connection: errors, text
 * and binary namespace messages, volume, mute, standby and input changes, application connection,
 * status and stop events, request results and channel closure. Extending IInterface lets a binder
 * stub implement it.
 */
package cast.internal;

import android.os.IInterface;

import cast.client.ApplicationMetadata;

public interface CastDeviceControllerListener extends IInterface
{
    public void onErrorReceived(final int error);
    
    public void onTextMessageReceived(final String namespace, final String message);
    
    public void onBinaryMessageReceived(final String namespace, final byte[] message);
    
    public void onDeviceStatusRequested();    
    
    public void onVolumeChanged(final int state);
        
    public void onMuteChanged(final int state);
    
    public void onStandbyChanged(final int state);
    
    public void onInputChanged(final int state);
    
    public void onApplicationConnected(final ApplicationMetadata meta, final String appId, final String appInstanceId, final boolean hasLaunched);

    public void onDeviceStatusChanged(final DeviceStatus newStatus);
            
    public void onApplicationStatusChanged(final ApplicationStatus newStatus);
    
    /**
     * The stub passes the int status code it reads from the parcel as success, not a boolean flag.
     */
    public void onRequestCompleted(final long id, final int success);
    
    public void onRequestFailed(final long id);
    
    public void onApplicationStopped(final int status);
    
    public void onDeviceChannelClosed(final int status);    
}
