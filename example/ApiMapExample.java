/*
 * Reads the nested parameter annotations on createOrder back at runtime and prints them as an
 * indented outline, one line per annotation. main fetches the ApiMap3 on createOrder and hands it
 * to print. print reads each name in ELEMENTS off whatever annotation it gets through reflection,
 * then recurses into the children returned by a method named maps. Since print only sees
 * Annotation, one routine serves each level reached from ApiMap3 down to ApiMap7.
 */
import com.github.d925529.apidoc.annotation.ApiMap3;
import com.github.d925529.apidoc.annotation.ApiMap4;
import com.github.d925529.apidoc.annotation.ApiMap5;
import com.github.d925529.apidoc.annotation.ApiMap6;
import com.github.d925529.apidoc.annotation.ApiMap7;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * description: 示例，在自己的接口方法上用 ApiMap3 … ApiMap7 描述参数，运行时读回并打印成大纲
 */
public class ApiMapExample {

    /**
     * 各层共有的元素，按此顺序打印
     */
    private static final String[] ELEMENTS =
            {"name", "title", "type", "elementType", "required", "disabled", "version", "description"};

    /**
     * The tree has three ApiMap4 entries, and only items nests further, one child per level, down
     * to two ApiMap7 leaves.
     */
    @ApiMap3(name = "order", title = "Order", type = Object.class, maps = {
            @ApiMap4(name = "id", title = "Order id", type = Long.class, description = "unique"),
            @ApiMap4(name = "remark", title = "Remark", type = String.class, required = false, version = "1.1"),
            @ApiMap4(name = "items", title = "Items", type = List.class, elementType = Object.class, maps =
            @ApiMap5(name = "goods", title = "Goods", type = Object.class, maps =
            @ApiMap6(name = "price", title = "Price", type = Object.class, maps = {
                    @ApiMap7(name = "amount", title = "Amount", type = Integer.class,
                            description = {"in cents", "never negative"}),
                    @ApiMap7(name = "discount", title = "Discount", type = Integer.class, disabled = true)
            })))
    })
    public void createOrder() {
    }

    public static void main(String[] args) throws Exception {
        // getAnnotation returns null when the annotation is absent, and print would then fail on
        // annotationType(); the empty indent keeps the top level flush left.
        print(ApiMapExample.class.getMethod("createOrder").getAnnotation(ApiMap3.class), "");
    }

    /**
     * 打印一层参数一行，再缩进打印其 maps() 里的下一层
     *
     * @param map    任一层的参数注解
     * @param indent 缩进
     * @throws Exception 反射读取失败
     */
    private static void print(Annotation map, String indent) throws Exception {
        Class<? extends Annotation> level = map.annotationType();
        StringBuilder line = new StringBuilder(indent).append(level.getSimpleName());
        for (String element : ELEMENTS) {
            // A level lacking one of these element names makes getMethod throw
            // NoSuchMethodException.
            Object value = level.getMethod(element).invoke(map);
            // Classes print by simple name and String[] through Arrays.toString, so description
            // shows as [in cents, never negative]; booleans and strings print as they are.
            line.append(' ').append(element).append('=').append(value instanceof Class
                    ? ((Class<?>) value).getSimpleName()
                    : value instanceof String[] ? Arrays.toString((String[]) value) : value);
        }
        System.out.println(line);
        // Scanning getMethods instead of calling getMethod("maps") lets a level with no maps
        // element end the recursion rather than throw.
        for (Method maps : level.getMethods()) {
            if (maps.getName().equals("maps")) {
                for (Annotation child : (Annotation[]) maps.invoke(map)) {
                    // Indent grows two spaces per depth, so ApiMap7 lines start with eight spaces.
                    print(child, indent + "  ");
                }
            }
        }
    }
}
