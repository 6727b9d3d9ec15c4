<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Bem-vindo</title></head>
<body>
<h1>Bem-vindo!</h1>
</body>
</html>
