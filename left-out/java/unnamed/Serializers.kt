/*
 * Hands out PageSerializer as the Serializer used for Page values.
 */
package unnamed

object Serializers {

   fun serializer(): Serializer<Page> {
     return PageSerializer
   }
}
