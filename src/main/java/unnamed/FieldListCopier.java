/*
 * Handles list fields read and written by offset j through UnsafeAccess. It freezes the stored
 * list, merges another object's list into it, or returns a changeable list, replacing an immutable
 * list with a mutable copy written back to the field.
 */
package unnamed;

import java.util.List;

public final class FieldListCopier extends ListFieldAccess {
        @Override
        public final void makeImmutable(long j, Object obj) {
        ((BaseProtoList) (ProtoList) UnsafeAccess.MEMORY.getObject(j, obj)).isMutable = false;
    }

        @Override
        public final void mergeLists(long j, Object obj, Object obj2) {
            MemoryAccess memory = UnsafeAccess.MEMORY;
                ProtoList target = (ProtoList) memory.getObject(j, obj);
            ProtoList source = (ProtoList) memory.getObject(j, obj2);
            int size = target.size();
         int size2 = source.size();
         // Example: target size 3, source size 2, target immutable: a copy with capacity 5
         // receives both. An empty target leaves the field holding source's own list.
         if (size > 0 && size2 > 0) {
           if (!((BaseProtoList) target).isMutable) {
                target = target.mutableCopyWithCapacity(size2 + size);
            }
            target.addAll(source);
        }
        if (size > 0) {
           source = target;
        }
        UnsafeAccess.putObject(j, obj, source);
    }

     @Override
     public final List mutableList(long j, Object obj) {
        ProtoList list = (ProtoList) UnsafeAccess.MEMORY.getObject(j, obj);
        if (!((BaseProtoList) list).isMutable) {
            int size = list.size();
             // Capacity is 10 for an empty list, otherwise twice the size: 6 elements give 12.
             list =   list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
          UnsafeAccess.putObject(j, obj, list);
      }
        return list;
   }
}
