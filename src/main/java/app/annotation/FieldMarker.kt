package app.annotation

//自定义注解
@Retention(AnnotationRetention.RUNTIME)
//注解作用于字段上
@Target(allowedTargets = [AnnotationTarget.FIELD])
annotation class FieldMarker
