/*
 * A Function0 that answers one yes/no question about a camera, chosen by kind. Kind 0 runs
 * MetadataChecker.check on the owner's characteristics. Any other kind calls
 * MenuMapper.hasFlashAvailable on the owner. The result comes back boxed as a Boolean.
 */
package app.camera.capture;

import app.camera.info.CameraInfoImpl;
import app.menu.MenuMapper;
import app.metadata2.MetadataChecker;

import kotlin.jvm.functions.Function0;

public final class FlagChecker implements Function0
{
    public final int kind;
    public final CameraInfoImpl owner;

    public FlagChecker( CameraInfoImpl owner, int kind )
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        boolean result;
        switch ( kind )
        {
            case 0:
                result = MetadataChecker.check( owner.characteristics );
                break;

            default:
                result = MenuMapper.hasFlashAvailable( owner );
                break;
        }
        return result;
    }
}
