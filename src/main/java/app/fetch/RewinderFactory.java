/*
 * Creates DataRewinders by kind. Kind 0 wraps any data in a pass-through Rewinder, kind 1 wraps a
 * ParcelFileDescriptor in a seeking Rewinder, and other kinds wrap a ByteBuffer in
 * EditProfileUiState. getDataClass reports the matching type, except that kind 0 throws
 * UnsupportedOperationException.
 */
package app.fetch;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

import streams.EditProfileUiState;

public final class RewinderFactory implements DataFetcherFactory {

   public final int kind;


   public RewinderFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Class getDataClass() {
      final int kind = this.kind;
      final Class bufferClass = ByteBuffer.class;
      switch(kind) {
      case 0:
         throw new UnsupportedOperationException("Not implemented");
      case 1:
         return ParcelFileDescriptor.class;
      default:
         return bufferClass;
      }
   }

   @Override
   public final DataRewinder createRewinder(Object data) {
      switch(this.kind) {
      case 0:
         return new Rewinder(data, 1);
      case 1:
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)data;
         return new Rewinder(descriptor);
      default:
         ByteBuffer buffer = (ByteBuffer)data;
         return new EditProfileUiState(buffer);
      }
   }
}
